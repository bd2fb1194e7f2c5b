/*
 * Stand-in for the ArcProgressStackView library's arc progress view (a renderer, not rebuilt): a
 * plain view that inflates from XML and holds its progress models, without drawing them.
 */
package devlight.io.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ArcProgressStackView extends View {

    private List<Model> models = new ArrayList<>();

    public ArcProgressStackView(Context context) {
        super(context);
    }

    public ArcProgressStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModels(List<Model> models) {
        this.models = models;
    }

    public List<Model> getModels() {
        return models;
    }

    /** One arc: a title and its progress in percent. */
    public static class Model {

        private final float progress;

        /**
         * Title and colors are dropped; the library's model keeps them.
         */
        public Model(String title, float progress, int bgColor, int progressColor) {
            this.progress = progress;
        }

        public float getProgress() {
            return progress;
        }
    }
}
