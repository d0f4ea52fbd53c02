// Stand-in for the GroMore ad SDK (com.bytedance.msdk), not served: a load/show error (the stand-in's loads do not fail).
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
