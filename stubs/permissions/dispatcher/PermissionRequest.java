// Stand-in for PermissionsDispatcher's PermissionRequest (not served here): what a rationale dialog answers.
// Written from this project's callers.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
