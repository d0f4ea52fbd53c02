/*
 * An empty holder with an empty nested User class and no fields or behavior.
 */
package com.pritania.model.bean;

public class UserBean {

    public static class User {
    }
}
