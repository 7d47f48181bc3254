/*
 * Resubscribes a source observable after failures, gating each retry on internet connectivity
 * reported by ReactiveNetwork. The transformer wraps the source in retryWhen. The handler reacts
 * to at most the first five errors and passes any HttpException straight through as a terminal
 * error. For other errors it returns a stream that zips the error stream with connectivity
 * readings that are true, so a retry signal needs both an error and an online reading.
 */
package rx.custom;

import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;

import retrofit2.HttpException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class RetryWhenReachable<T> implements Observable.Transformer<T, T> {
    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> errors) {
                // take(5) caps the number of errors this handler reacts to at five.
                return errors.take(5).flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        // Retry only once internet connectivity is available again
                        Observable<Object> retryWhenOnline = errors.zipWith(ReactiveNetwork.observeInternetConnectivity()
                                        .filter(new Func1<Boolean, Boolean>() {
                                            @Override
                                            public Boolean call(Boolean hasInternet) {
                                                // Drops offline readings so only true values can
                                                // pair with an error; the zipped value itself only
                                                // serves as a signal.
                                                return hasInternet;
                                            }
                                        }),

                                new Func2<Throwable, Boolean, Object>() {
                                    @Override
                                    public Object call(Throwable error, Boolean hasInternet) {
                                        return hasInternet;
                                    }
                                });
                        // Retrofit HTTP errors are not retried: Observable.error makes retryWhen
                        // end the chain with this throwable.
                        if (throwable instanceof HttpException) {
                            return Observable.error(throwable);
                        } else {
                            return retryWhenOnline;
                        }
                    }
                });
            }
        });
    }
}
