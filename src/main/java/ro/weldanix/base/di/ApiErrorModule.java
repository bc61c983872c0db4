/*
 * Binds each error-handling interface to its implementation, AppErrorHandler to
 * AppErrorHandlerImpl and ApiErrorParser to ApiErrorParserImpl; each abstract method takes the
 * implementation and returns it as the interface.
 */
package ro.weldanix.base.di;

import ro.weldanix.base.error_handler.ApiErrorParser;
import ro.weldanix.base.error_handler.ApiErrorParserImpl;
import ro.weldanix.base.error_handler.AppErrorHandler;
import ro.weldanix.base.error_handler.AppErrorHandlerImpl;

public abstract class ApiErrorModule {
    public abstract AppErrorHandler bindApiErrorHandler(AppErrorHandlerImpl appErrorHandler);

    public abstract ApiErrorParser bindApiErrorParser(ApiErrorParserImpl impl);
}
