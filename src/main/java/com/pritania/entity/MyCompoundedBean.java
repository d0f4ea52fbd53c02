package com.pritania.entity;

/**
 * 我的合成记录
 */
public class MyCompoundedBean {
}
