/*
 * Sets how the update library behaves: it always asks before downloading, shows download progress,
 * and never installs on its own, so the install dialog asks first.
 */
package com.solvivo.chaoshimerchants.update;

import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * 更新策略：有新版本时总是先弹窗询问（强制更新的弹窗不能取消），下载时在通知栏显示进度，下载完成后再弹窗询问是否安装
 */
public class Strategy extends UpdateStrategy {

    @Override
    public boolean isShowUpdateDialog(Update update) {
        return true;
    }

    @Override
    public boolean isShowDownloadDialog() {
        return true;
    }

    @Override
    public boolean isAutoInstall() {
        return false;
    }
}
