package pool;

import java.util.ArrayDeque;

/**
 * A pool of reusable objects: acquire hands out a kept one, or a new one from the factory, and
 * release keeps it for later, up to maxSize kept objects.
 */
public class Delegates<T> {

    /** Makes a new object when the pool has none to hand out. */
    public interface Factory<T> {
        T create();
    }

    private final Factory<T> factory;
    private final int maxSize;
    private final ArrayDeque<T> pool = new ArrayDeque<>();

    public Delegates(Factory<T> factory, int maxSize) {
        this.factory = factory;
        this.maxSize = maxSize;
    }

    public T acquire() {
        T item = pool.poll();
        return item != null ? item : factory.create();
    }

    public void release(T item) {
        if (item != null && pool.size() < maxSize && !pool.contains(item)) {
            pool.push(item);
        }
    }

    public void clear() {
        pool.clear();
    }
}
