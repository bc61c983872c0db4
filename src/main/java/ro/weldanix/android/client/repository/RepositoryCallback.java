/*
 * Receives either a repository result or two failure strings: an error and its details.
 */
package ro.weldanix.android.client.repository;

public interface RepositoryCallback<E> {

    void onReceived(E data);

    void onFailed(String errorMsg, String detailsErrorMsg);

}
