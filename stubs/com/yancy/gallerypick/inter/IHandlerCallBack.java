// Stand-in for GalleryPick's com.yancy.gallerypick.inter.IHandlerCallBack: told how a picking went.
package com.yancy.gallerypick.inter;

import java.util.List;

public interface IHandlerCallBack {

    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
