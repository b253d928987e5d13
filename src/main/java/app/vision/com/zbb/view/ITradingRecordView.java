/*
 * Declares a success and failure callback pair on top of IView for the trading record list, which
 * arrives as an OrderRecordResult.
 */
package app.vision.com.zbb.view;

import app.vision.com.zbb.bean.OrderRecordResult;

import com.base.library.mvp.view.IView;

public interface ITradingRecordView extends IView {
    void getTradingRecordListSuccuss(OrderRecordResult tradingRecordListResult);
    void getTradingRecordListFail(String msg);
}
