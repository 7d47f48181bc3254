package th.co.taldanex.flareapp.data;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus. Subscribers get only the events sent after they subscribe.
 */
public class RxBus {

    private static final Subject<Object, Object> bus =
            new SerializedSubject<>(PublishSubject.create());

    public static void send(Object event) {
        bus.onNext(event);
    }

    public static Observable<Object> toObservable() {
        return bus;
    }
}
