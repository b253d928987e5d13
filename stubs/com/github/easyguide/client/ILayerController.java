// Stand-in for EasyGuide's com.github.easyguide.client.ILayerController: handed to a layer's click listener to
// steer the guide (the app calls nothing on it).
package com.github.easyguide.client;

public interface ILayerController {
}
