package app.download.model;

/**
 * !!! 2개 <입력값> / 반환 없는 Consumer !!!
 *
 * T: 입력데이터1
 * O: 입력데이터2
 */
@FunctionalInterface
public interface BiConsumer<T, O>{
    void accept(T Items, O selection);
}
