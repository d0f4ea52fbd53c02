package com.sw.basiclib.http;

public class BaseHttpConfig {

    // -Dapp.host=http://host:port points every host below at another server (the start and the tests: the backend stand-in)
    private static final String HOST = System.getProperty("app.host");

    public static String BASE_URL = HOST != null ? HOST + "/" : "https://www.app-host.example/";
    public static final String BASE_EMERGENT_URL = HOST != null ? HOST + "/" : "http://miniapp.app-host.example/";

    //外部api
    public static String MINI_APP_URL = BASE_URL + "miniapp/";

    public static String HOST_PROMISUS = HOST != null ? HOST + "/promisus/" : "http://www.app-host.example/promisus/";
    public static String HOST_EMERGENT_PROMISUS = HOST != null ? HOST + "/promisus/" : "http://miniapp.app-host.example/promisus/";
}
