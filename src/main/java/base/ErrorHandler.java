package base;

/**
 * @param <T> Throwable 或 Exception
 */
@FunctionalInterface
public interface ErrorHandler<T> {

    /**
     * @return 如果已处理，请返回true
     */
    boolean handle(T t);
}
