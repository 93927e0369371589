/*
 * Bundles an owner and two more values so that one object can serve either as a Task continuation
 * or as a critical section run under a synchronization guard. Both constructors fill the same
 * three untyped fields, and the matching callback casts them back before forwarding them to a
 * static method on the owner's class.
 */
package callbacks;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class DeferredTask implements SynchronizationGuard.CriticalSection, Continuation {

    /**
     * The fields are typed Object so both constructors can share them. Calling the callback that
     * does not match the constructor used fails its cast with ClassCastException.
     */
    public final Object owner;
    public final Object first;
    public final Object second;

    public DeferredTask(DefaultScheduler owner, TransportContext context, EventInternal event) {

        this.owner = owner;
        this.first = context;
        this.second = event;
    }

    public DeferredTask(FirebaseRemoteConfig owner, Task task1, Task task2) {
        this.owner = owner;
        this.first = task1;
        this.second = task2;
    }

    @Override
    public Object then(Task task) {

        // Passes the three stored values, in constructor order, followed by the completed task.
        return FirebaseRemoteConfig.g((FirebaseRemoteConfig) this.owner, (Task) this.first, (Task) this.second, task);
    }

    @Override
    public Object execute() {

        return DefaultScheduler.b((DefaultScheduler) this.owner, (TransportContext) this.first, (EventInternal) this.second);
    }
}
