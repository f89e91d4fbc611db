package kiwa.common;

/**
 * 文字列を自分で生成しファイルとして保存できることを保証するインタフェースです。
 */
public interface FileIOStringCreatable {
    /** データを文字列として変換したものを返します。
     * @return データを文字列として変換したもの
     */
    public String createSaveString();

    /** 読み込んだ文字列の配列を解析します。
     */
    public boolean parseLoadString(String[] params);
}
