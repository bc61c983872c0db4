// Stand-in for the unserved Stetho debug bridge: the network interceptor passes every request on unchanged.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Stetho would also report this exchange to Chrome DevTools.
        return chain.proceed(chain.request());
    }
}
