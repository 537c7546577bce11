/*
 * Draws a shareable result image onto an RGB_565 canvas. The image has a header band holding the
 * scaled total-score picture flanked by two icons, a column of item pictures on white rounded
 * cards, a QR code, and a centred description. It is then cropped to the height actually used.
 * createShareBitmap lays out the parts from top to bottom with a running y offset. drawDescText
 * wraps the text with splitTextLines, joins it back with joinLines and draws it through a
 * StaticLayout.
 */
package com.zenvonix.detection.data;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.detection.model.MirrorResultShare;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

@SuppressWarnings({"rawtypes","unchecked"})
public class MirrorResultShareUtils {

    public Bitmap createShareBitmap(MirrorResultShare share, int width, int height){
        // If any required part is missing, the method returns null and nothing is drawn.
        if(share == null || share.getImgTotalScore() == null || share.getImgAppQrCode() == null
                || share.getImgIconLeft() == null || share.getImgIconRight() == null || share.getLsTestItems() == null
                || share.getDescText() == null){
            return null;
        }

        Bitmap realBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        // 获取绘图工具类
        Canvas canvas = new Canvas(realBmp);

        Bitmap bmpTotalScore = share.getImgTotalScore();
        // Scales the score picture to 60%. For example, 400×200 becomes 240×120.
        bmpTotalScore = Bitmap.createScaledBitmap(bmpTotalScore, (int)(bmpTotalScore.getWidth() * 0.6), (int)(bmpTotalScore.getHeight() * 0.6), true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // 背景色
        paint.setColor(Color.parseColor("#ffe6cb"));
        // The header band is exactly as tall as the scaled score picture.
        int bg1Height = bmpTotalScore.getHeight();
        canvas.drawRect(0, 0, width, bg1Height, paint);

        // 先画图标
        int xIndex = width / 2;
        int yIndex = bg1Height;
        int xTotalScore = xIndex - bmpTotalScore.getWidth() / 2;
        // Places the icons so that their lower third falls below the band. For example, with a
        // band of 120 and an icon 60 high, the icon spans 80 to 140. The right icon reuses the
        // left icon's height for its y.
        int yTotalScore = yIndex - share.getImgIconLeft().getHeight() + share.getImgIconLeft().getHeight() / 3;
        // The left icon ends where the score picture starts, and the right icon starts where it
        // ends.
        canvas.drawBitmap(share.getImgIconLeft(), xTotalScore - share.getImgIconLeft().getWidth(), yTotalScore, null);
        canvas.drawBitmap(share.getImgIconRight(), xIndex + bmpTotalScore.getWidth() / 2, yTotalScore, null);

        // 背景色
        paint.setColor(Color.parseColor("#fff1f1"));
        // This fill is drawn after the icons, so it paints over any part of them below the band.
        canvas.drawRect(0, bg1Height, width, height, paint);

        // The score picture is drawn 15% of the band height below the top, so it extends below the
        // band by that amount.
        yIndex = (int)(bg1Height * 0.15F);
        // 再画总分
        canvas.drawBitmap(bmpTotalScore, xTotalScore, yIndex, null);
        int dp5 = AppUtils.dpToPx(5.0F);

        // 画 TestItem
        yIndex += bg1Height + dp5;
        List<Bitmap> lsTestItems = share.getLsTestItems();
        int radius = AppUtils.dpToPx(5.0F);
        RectF rectF = new RectF();
        paint.setColor(Color.WHITE);
        if(lsTestItems != null && lsTestItems.size() > 0 && lsTestItems.get(0) != null){
            // Every card is centred using the first item's width, so the items are expected to
            // share one width.
            xIndex = (width - lsTestItems.get(0).getWidth()) / 2;
            for(int index=0; index<lsTestItems.size(); index++){
                Bitmap b = lsTestItems.get(index);
                // Each card is 1.5 times the picture's height, and the picture is centred inside
                // it. For example, a picture 100 high gets a card 150 high and sits 25 below the
                // card top.
                int dynamicHeight = b.getHeight() + b.getHeight() / 2;
                // 圆角背景
                rectF.set(xIndex, yIndex, xIndex + b.getWidth(), yIndex+dynamicHeight);
                canvas.drawRoundRect(rectF, radius, radius, paint);

                // 图片
                xTotalScore = xIndex;
                yTotalScore = (int)(rectF.top + (dynamicHeight - b.getHeight()) / 2);
                canvas.drawBitmap(b, xTotalScore, yTotalScore, null);
                yIndex += dynamicHeight;
                yIndex += dp5;

                // 最后一个底部大一点
                if(index == lsTestItems.size() - 1){
                    yIndex += dp5;
                }
            }
        }else{
            Log.e("MirrorResultShareUtils", "null lsTestItems");
        }

        // 画 二维码
        yIndex += dp5 * 2;
        Bitmap bitmap = share.getImgAppQrCode();
        xTotalScore = width / 2 - bitmap.getWidth() / 2;
        canvas.drawBitmap(bitmap, xTotalScore, yIndex, null);

        // 画文案
        yIndex += bitmap.getHeight();
        yIndex += dp5;
        // The text box has a fixed height of 160px and the text size is 40px, regardless of width
        // or density.
        int descHeight = 160;
        Rect descRect = new Rect(0, yIndex, width, yIndex + descHeight);
        this.drawDescText(canvas, descRect, share.getDescText(), Color.parseColor("#672d2d"), 40);

        canvas.save();
        canvas.restore();

        // 裁剪图片
        realBmp = cropBitmap(realBmp, yIndex + descHeight + dp5);

        return realBmp;
    }

    public static Bitmap cropBitmap(Bitmap real, int height){
        int w = real.getWidth();
        int h = real.getHeight();
        // Keeps only the top rows. A requested height taller than the bitmap keeps the whole
        // height.
        return Bitmap.createBitmap(real, 0, 0, w, height > h ? h : height, null, false);
    }

    /**
     * 这个方法只给 share 页面用
     */
    private void drawDescText(Canvas canvas, Rect targetRect, String descText, int color, int textSizePx){

        TextPaint textPaint=new TextPaint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setARGB(255, 255, 255, 255);
        textPaint.setFakeBoldText(true);//黑体
        // This colour replaces the white set just above.
        textPaint.setColor(color);
        textPaint.setTextSize(textSizePx);

        Vector vecText = null;

        // Only as many lines as fit the box height are kept, and the extra text is dropped.
        vecText = this.splitTextLines(textPaint, descText, targetRect.height(), targetRect.width());//把可用区域的高,宽传入
        // Each line, including the last, is rebuilt with a trailing newline, so the StaticLayout
        // breaks at the same points as the measured split.
        descText=joinLines(vecText);

        //创建StaticLayout （ 如要画的文字,画笔,所画文字的区域宽度, 居左,2个默认值）
        StaticLayout layout=new StaticLayout(descText, textPaint, targetRect.width(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.save();
        textPaint.setTextAlign(Paint.Align.CENTER); //设置画板居中
        // The vertical offset is half the space left after the lines. For example, a 160px box
        // holding 2 lines of 50px starts at top + 30.
        canvas.translate(targetRect.left+targetRect.width()/2,targetRect.top+ (targetRect.height()-getTextHeight(textPaint)*vecText.size())/2 ); // 居中画图
        layout.draw(canvas);
        canvas.restore();//画板恢复
    }

    // 把 vecText 中的每一行用 \n 连接成一个字符串, 每行末尾都带 \n
    private String joinLines(Vector vecText){
        StringBuffer sb=new StringBuffer();
        Iterator iter=vecText.iterator();
        while(iter.hasNext()){
            Object tmp=iter.next();
            sb.append(tmp+"\n");
        }

        return sb.toString();
    }

    /*该字符串文字 , 指定的高度 ,指定宽度*/
    public Vector splitTextLines(TextPaint textPaint, String  txt, float height, float width) {
        Vector<String> vecLines=new Vector<String>();
        int startIdx=0;//记住行段断点位置
        int tmpWidth=0;//每行宽度
        float[]widths = new float[1];

        // The number of whole lines that fit. For example, a height of 160 with a line height of
        // 50 gives 3.
        int maxLineCount=(int)( height/getTextHeight(textPaint)); // 最大行数
        int lineCount=0;//现在行号
        int strLen= txt.length();

        for(int i=0;i<strLen;i++){
            char c= txt.charAt(i);
            // Each character is measured on its own, so kerning between characters is ignored.
            textPaint.getTextWidths(String.valueOf(c), widths);// 测一个字的宽度
            switch(c){
                case '\n':// 1 遇到回车
                    lineCount++;
                    // The newline itself is not included in the line.
                    String ys=txt.substring(startIdx, i);
                    vecLines.addElement(ys);
                    startIdx=i+1;// 跳过这个回车换行
                    tmpWidth=0;
                    break;
                default:
                    // Widths are rounded up per character, so a line breaks slightly earlier than
                    // an exact sum would.
                    tmpWidth+=(int)Math.ceil(widths[0]);
                    if(tmpWidth>width){//宽超过了
                        lineCount++;
                        // The line ends before the character that overflowed. The i-- makes the
                        // loop measure that character again as the first one of the next line.
                        ys=txt.substring(startIdx, i);
                        vecLines.addElement(ys);
                        startIdx=i;
                        i--;
                        tmpWidth=0;
                    }else{//宽还不够
                        // Flushes the remaining text at the last character. Text ending in a
                        // newline adds no empty final line.
                        if (i==strLen-1)
                        {
                            lineCount++;
                            ys= txt.substring(startIdx,strLen);
                            vecLines.addElement(ys);
                        }
                    }
                    break;
            }// end switch

            // Stops as soon as the box is full, and any remaining characters are discarded.
            if(lineCount==maxLineCount){// 到最后了,放不下了
                break;
            }

        }// end for

        return vecLines;
    }

    private float getTextHeight(TextPaint p) {
        Paint.FontMetrics fm = p.getFontMetrics();
        // The full line height, from the lowest descent to the highest ascent.
        return fm.bottom - fm.top;
    }


}
