package h.a.j.b.callback;

/**
 * Declares no methods; any class can implement it without adding members.
 */
public interface ToolListener {
}
