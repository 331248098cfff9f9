/*
 * Empty element type; FilterAdapter reads only the size of its list of these.
 */
package app.camera.filters;

public class FilterItem {
}
