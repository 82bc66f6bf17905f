package app.download.model;

/**
 * !!! 실행용 Consumer 함수 !!!
 *
 * T: 입력데이터
 */
@FunctionalInterface
public interface Consumer<T>{
    void accept(T t);
}
