package com.pritania.entity;

/**
 * 新人福利
 */
public class NewUserBean {
}
