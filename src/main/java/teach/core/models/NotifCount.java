package teach.core.models;

/**
 * Reply of users/notifications/count: {"count": n}.
 */
public class NotifCount {

    private int count;

    public int getCount() {
        return count;
    }
}
