package app.download.model;

/**
 * !!! Mapping 함수 !!!
 *
 * T: 입력데이터
 * R: 반환데이터
 */
@FunctionalInterface
public interface Mapper<T, R>{
    R apply(T t);
}
