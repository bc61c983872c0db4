/*
 * Generic keyed store: reads deliver results later through a RepositoryCallback, while add, update
 * and delete return nothing.
 */
package ro.weldanix.android.client.repository;

import java.util.List;

public interface Repository<E,K> {

    void get(K key, RepositoryCallback<E> callback);

    void getAll(RepositoryCallback<List<E>> callback);

    void getAll(Integer orderStatus, RepositoryCallback<List<E>> callback);

    void add(E entity);

    void update(E entity);

    void delete(K key);

    void deleteAll();
}
