// Small working replacement for the material intro screen library, which is not served here: a
// translation applied to a view as the slides move.
package agency.tango.materialintroscreen.animations;

import android.view.View;

public interface IViewTranslation {

    /**
     * @param percentage how far the move has gone, from 0 to 1
     */
    void translate(View view, float percentage);
}
