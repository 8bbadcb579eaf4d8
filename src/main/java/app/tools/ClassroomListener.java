/*
 * Callback interface that receives a ClassroomFragment through onClassroomSelected.
 */
package app.tools;

public interface ClassroomListener {
    void onClassroomSelected(ClassroomFragment classroomFragment);
}
