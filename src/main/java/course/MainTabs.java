package course;

/**
 * Bottom-bar positions of the drum device pages (smart drum, smart drum 3, wire drum), which all
 * pass their menus to BottomBar in the order Songs, Classroom, Connections, Profile. The shells
 * read the positions under different names; each name returns the same index.
 */
public final class MainTabs {
    public static final MainTabs INSTANCE = new MainTabs();
    public static final MainTabs Companion = INSTANCE;

    public static final int SONGS = 0;
    public static final int CLASSROOM = 1;
    public static final int CONNECTIONS = 2;
    public static final int PROFILE = 3;

    private MainTabs() {
    }

    public final int getSongsTab() {
        return SONGS;
    }

    public final int getClassroomTab() {
        return CLASSROOM;
    }

    public final int getConnectionsTab() {
        return CONNECTIONS;
    }

    public final int getProfileTab() {
        return PROFILE;
    }

    public final int songs() {
        return SONGS;
    }

    public final int classroom() {
        return CLASSROOM;
    }

    public final int connections() {
        return CONNECTIONS;
    }

    public final int profile() {
        return PROFILE;
    }

    public final int getSongsIndex() {
        return SONGS;
    }

    public final int getClassroomIndex() {
        return CLASSROOM;
    }

    public final int getConnectionIndex() {
        return CONNECTIONS;
    }

    public final int getProfileIndex() {
        return PROFILE;
    }
}
