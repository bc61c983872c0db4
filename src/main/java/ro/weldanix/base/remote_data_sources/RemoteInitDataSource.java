package ro.weldanix.base.remote_data_sources;

import kotlin.coroutines.Continuation;

import java.io.IOException;

import ro.weldanix.base.domain.model.Init;

public interface RemoteInitDataSource {
    /**
     * Declares IOException as well as a continuation, so callers must handle the checked
     * exception.
     */
    Object init(String deviceToken, String appVersion, int appBuild, Continuation<? super Init> continuation) throws IOException;
}
