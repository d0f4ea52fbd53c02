package com.pritania.entity;

/**
 * 领取碎片
 */
public class TakeFragmentBean {
}
