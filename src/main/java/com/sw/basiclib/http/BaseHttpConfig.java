package com.sw.basiclib.http;

public class BaseHttpConfig {

    public static String BASE_URL = "https://www.app-host.example/";
    public static final String BASE_EMERGENT_URL = "http://miniapp.app-host.example/";

    //外部api
    public static String MINI_APP_URL = BASE_URL + "miniapp/";

    public static String HOST_PROMISUS = "http://www.app-host.example/promisus/";
    public static String HOST_EMERGENT_PROMISUS = "http://miniapp.app-host.example/promisus/";
}
