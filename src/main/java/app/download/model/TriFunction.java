package app.download.model;

/**
 * !!! 3개 <입력값> / <반환값> 있는 함수 !!!
 *
 * T: 입력데이터1
 * O: 입력데이터2
 * P: 입력데이터3
 * R: 반환데이터
 */
@FunctionalInterface
public interface TriFunction<T, O, P, R>{
    R apply(T t, O o, P p);
}
