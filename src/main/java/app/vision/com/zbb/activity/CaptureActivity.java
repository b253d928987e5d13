package app.vision.com.zbb.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.vision.com.zbb.R;
import app.vision.com.zbb.utils.ToastUtils;

import com.base.library.Event.EventCenter;
import com.base.library.activity.base.BaseActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫: reads the QR code of a picture (the "imagePath" extra, or one picked from the gallery; there is
 * no camera preview) and opens what it names. A product code (the shared product link, "...id=<id>",
 * or a bare id) opens the product details from the scanner (fromType 0/8), which answer 201 when the
 * user went on to the cart; the order screens' scans (other fromType) open the scanned-material page
 * with the bundle it reads.
 */
public class CaptureActivity extends BaseActivity {
    private static final int PICK_IMAGE = 1;
    private static final int SHOW_DETAILS = 2;

    ImageView ivPic;
    TextView tvResult;
    private int fromType;

    @Override
    public void initBefore(Bundle savedInstanceState) {
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.act_capture;
    }

    @Override
    public void initData() {
        fromType = getIntent().getIntExtra("fromType", 0);
        ivPic = (ImageView) findViewById(R.id.iv_pic);
        tvResult = (TextView) findViewById(R.id.tv_result);
        String imagePath = getIntent().getStringExtra("imagePath");
        if (!TextUtils.isEmpty(imagePath)) {
            scan(BitmapFactory.decodeFile(imagePath));
        }
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            scan(readBitmap(data.getData()));
        } else if (requestCode == SHOW_DETAILS && resultCode == 201) {
            // The details went on to the cart: the scanner closes too.
            finish();
        }
    }

    private Bitmap readBitmap(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Shows the picture, decodes its QR code and opens what it names.
     */
    private void scan(Bitmap bitmap) {
        String text = bitmap == null ? null : decode(bitmap);
        if (bitmap != null) {
            ivPic.setImageBitmap(bitmap);
        }
        if (TextUtils.isEmpty(text)) {
            tvResult.setText("未识别到二维码");
            ToastUtils.show("未识别到二维码");
            return;
        }
        tvResult.setText(text);
        String id = idOf(text);
        if (fromType == 0 || fromType == 8) {
            Intent intent = new Intent(this, MaterialsDetails3Activity.class);
            intent.putExtra("materialsId", id);
            intent.putExtra("isFromScanner", true);
            startActivityForResult(intent, SHOW_DETAILS);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("fromType", fromType);
            bundle.putString("id", id);
            startActivity(new Intent(this, QRMaterialsDetailsActivity.class).putExtra("bundle", bundle));
            finish();
        }
    }

    /**
     * The text of the picture's QR code, or null when it has none.
     */
    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The id a product code names: the value of its "id" parameter, else the whole text.
     */
    static String idOf(String text) {
        Uri uri = Uri.parse(text.replace("#/", ""));
        String id = uri.isHierarchical() ? uri.getQueryParameter("id") : null;
        return TextUtils.isEmpty(id) ? text.trim() : id;
    }

    @Override
    public View getLoadingTargeView() {
        return null;
    }

    @Override
    protected void onReceiverEvent(EventCenter eventCenter) {
    }

    @Override
    protected void onToLogin() {
    }
}
