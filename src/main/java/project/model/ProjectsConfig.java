/*
 * Mutable pair of an untyped list and a current id, both replaceable through setters; the list may
 * be null.
 */
package project.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class ProjectsConfig {
    public List list;

    public int currentId;

    public ProjectsConfig(List list, int currentId) {
        this.list = list;
        this.currentId = currentId;
    }

    public ProjectsConfig(List list, int currentId, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 makes the list null rather than empty, and bit 2 sets the id to 0, so readers
        // of getList must allow for null.
        this((mask & 1) != 0 ? null : list, (mask & 2) != 0 ? 0 : currentId);
    }

    public final int getCurrentId() {
        return this.currentId;
    }

    public final List getList() {
        return this.list;
    }

    public final void setCurrentId(int currentId) {
        this.currentId = currentId;
    }

    public final void setList(List list) {
        this.list = list;
    }

    public String toString() {
        List list = this.list;
        int currentId = this.currentId;
        StringBuilder sb = new StringBuilder("LTProjectsConfig(list=");
        sb.append(list);
        sb.append(", currentId=");
        sb.append(currentId);
        sb.append(")");
        return sb.toString();
    }
}
