/*
 * Keeps one project config and one track list in static fields, so every AudioSessionHolder shares
 * the same session whichever instance is used. setSession and setTracks store values, getSession
 * reads the config back, and clearSession nulls both together.
 */
package app.audio;

import java.util.List;

import project.model.ProjectsConfig;

public final class AudioSessionHolder {
    public static final AudioSessionHolder instance;
    public static ProjectsConfig session;
    public static List tracks;

    public AudioSessionHolder() {
    }

    public final void clearSession() {
        session = null;
        tracks = null;
    }

    public final ProjectsConfig getSession() {
        return session;
    }

    public final void setSession(ProjectsConfig session) {
        AudioSessionHolder.session = session;
    }

    public final void setTracks(List tracks) {
        AudioSessionHolder.tracks = tracks;
    }

    static {
        instance = new AudioSessionHolder();
    }
}
