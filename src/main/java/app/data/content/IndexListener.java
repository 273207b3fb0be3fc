/*
 * Declares a callback that receives one int index; implementers decide what that index refers to.
 */
package app.data.content;

public interface IndexListener {
    void onIndexChanged(int index);
}
