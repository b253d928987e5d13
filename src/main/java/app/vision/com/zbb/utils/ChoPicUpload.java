/*
 * Opens the GalleryPick picker for choosing or shooting photos through one lazily created shared
 * instance. setParamaterAndInit builds a GalleryConfig from the caller's selection, crop and
 * camera options, Glide loading and the already selected paths. Type 1 then opens the gallery,
 * saving under /Gallery/Pictures, and type 0 opens the camera, saving under /Pictures. Any other
 * type builds and opens nothing. Chosen photos reach the caller only through the given
 * IHandlerCallBack.
 */
package app.vision.com.zbb.utils;

import android.app.Activity;

import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.util.List;

/***
 * 从本地或者拍照上传照片工具类
 * 单例模式，type 0-相机上传，1-本地上传
 */
public class ChoPicUpload {
    //单例模式
    private static ChoPicUpload choPicUpload;

    /**
     * Overwritten by each setParamaterAndInit call and handed to GalleryPick's shared instance
     * before it opens.
     */
    private GalleryConfig galleryConfig;

    /**
     * Created on the first call and reused afterwards, so every caller shares the same stored
     * galleryConfig.
     */
    public static ChoPicUpload getInstance(){
        if(choPicUpload == null){
            choPicUpload = new ChoPicUpload();
        }

        return choPicUpload;
    }

    //多图选择,最大选择数量，是否裁剪，是否显示相机
    public void setParamaterAndInit(Activity context, boolean isMutiSelect,
                              int selectSize, final boolean isCrop, final boolean isShowCarema,
                              IHandlerCallBack iHandlerCallBack, List<String> photoList, final int type){
        // 配置imageloader
        if(type == 1){
            galleryConfig = new GalleryConfig.Builder()
                    .imageLoader(new GlideImageLoader())    // ImageLoader 加载框架
                    .iHandlerCallBack(iHandlerCallBack)     // 监听接口
                    .provider("app.vision.com.zbb.fileprovider")   // provider
                    .pathList(photoList)                     // 已选图片
                    .multiSelect(isMutiSelect)              // 是否多选
                    .multiSelect(isMutiSelect, selectSize) // 配置是否多选的同时 配置多选数量
                    .maxSize(selectSize)                    // 配置多选时 的多选数量
                    .crop(isCrop)                           // 是否裁剪
                    .crop(isCrop, 1, 1, 500, 500)       // 配置裁剪功能的参数，裁剪比例 1:1，宽高 500 *500
                    .isShowCamera(isShowCarema)              // 配置是否显示相机
                    .filePath("/Gallery/Pictures")          // 图片存放路径
                    .build();

            // ***********  启动图片选择 ***********
            GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(context);
        }else if(type == 0){
            //直接启动相机拍照
            galleryConfig = new GalleryConfig.Builder()
                    .imageLoader(new GlideImageLoader())    // ImageLoader 加载框架
                    .iHandlerCallBack(iHandlerCallBack)     // 监听接口
                    .provider("app.vision.com.zbb.fileprovider")   // provider
                    .pathList(photoList)                     // 已选图片
                    .multiSelect(isMutiSelect)              // 是否多选
                    .multiSelect(isMutiSelect, selectSize) // 配置是否多选的同时 配置多选数量
                    .maxSize(selectSize)                    // 配置多选时 的多选数量
                    .crop(isCrop)                           // 是否裁剪
                    .crop(isCrop, 1, 1, 500, 500)       // 配置裁剪功能的参数，裁剪比例 1:1，宽高 500 *500
                    .isShowCamera(isShowCarema)              // 配置是否显示相机
                    .filePath("/Pictures")          // 图片存放路径
                    .build();

            // openCamera goes straight to capture instead of the gallery grid. Its config differs
            // from the gallery branch only in the storage path.
            GalleryPick.getInstance().setGalleryConfig(galleryConfig).openCamera(context);
        }

    }
}
