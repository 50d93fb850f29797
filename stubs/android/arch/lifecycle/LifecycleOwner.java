package android.arch.lifecycle;

/**
 * Stand-in for the android.arch.lifecycle interface (not served) that support-fragment's
 * FragmentActivity names; Glide's type check on the context loads it. Nothing calls it.
 */
public interface LifecycleOwner {
}
