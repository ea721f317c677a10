/*
 * Hook that a fragment's generated component is cast to and called on when the fragment attaches.
 */
package app.vip.ui;

public interface FragmentInjector {
   void onReadyForInjection();
}
