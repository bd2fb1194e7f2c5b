/*
 * Stand-in for the ArcProgressStackView library's arc progress view (a renderer, not rebuilt): a plain view that inflates from XML.
 */
package devlight.io.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgressStackView extends View {

    public ArcProgressStackView(Context context) {
        super(context);
    }

    public ArcProgressStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
