package me.mvp.frame.frame;

/**
 * MVP 中 Presenter 的标记接口，Activity 通过 obtainPresenter() 提供（可为 null）
 */
public interface IPresenter {
}
