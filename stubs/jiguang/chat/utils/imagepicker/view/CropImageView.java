// Stand-in for the JChat UI module's jiguang.chat.utils.imagepicker.view.CropImageView: only its
// crop-frame shapes are used (ImagePicker.setStyle).
package jiguang.chat.utils.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
