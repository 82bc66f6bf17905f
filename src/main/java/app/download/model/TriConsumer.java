package app.download.model;

/**
 * !!! 3개 <입력값> / 반환 없는 Consumer !!!
 *
 * T: 입력데이터1
 * O: 입력데이터2
 * P: 입력데이터3
 */
@FunctionalInterface
public interface TriConsumer<T, O, P>{
    void accept(T t, O o, P p);
}
