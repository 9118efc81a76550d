/*
 * Builds an A4 PDF worksheet of the current session's words in the public Downloads folder on a
 * worker thread. It draws through the activity's drawText on the writer's direct content and takes
 * each word's letters from the activity's shuffleLetters. It then posts the file name to
 * scrambledHandler as what=4 in the message's data Bundle.
 */
package ca.pribelio.academicvocabulary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;

class PdfCreatorRunnable implements Runnable {

    final ScrambledLettersActivity activity;

    PdfCreatorRunnable(ScrambledLettersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String strPrintName = null;
        try {
            File downloadFolder=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // The file is named AVB_ followed by the date and time in this pattern, so a run in a
            // different second gets a different file.
            CharSequence strDateTime = DateFormat.format("yyyyMMdd_hhmmss",new Date());
            strPrintName = "AVB_" + strDateTime + ".pdf";
            String strPrintPath =downloadFolder.getAbsolutePath()+"/" + strPrintName;

            Log.w("Print Path:", strPrintPath );

            // PDF coordinates count points up from the bottom-left corner, and an A4 page is 595
            // by 842 points, so y values near 780 sit at the top.
            Document document = new Document(PageSize.A4);
            PdfWriter pdfWriter=PdfWriter.getInstance(document, new FileOutputStream(strPrintPath));
            document.open();
            PdfContentByte cb = pdfWriter.getDirectContent();

            // Built-in Helvetica fonts in Cp1252 encoding, not embedded in the file. helfb is the
            // bold one, used for the title.
            BaseFont helfb = BaseFont.createFont(BaseFont.HELVETICA_BOLD, BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
            BaseFont helf = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.CP1252, BaseFont.NOT_EMBEDDED);
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.avb_icon);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The icon is re-encoded as PNG bytes because the iText Image here is built from a
            // byte array, not from an Android Bitmap.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image image = Image.getInstance(stream.toByteArray());
            image.setAbsolutePosition(100f, 742f);
            // Placed with its lower-left corner at (100, 742) and drawn at 60 percent of its size.
            image.scalePercent(60f);
            document.add(image);
            this.activity.drawText(cb, 101, 735, "WORDS THAT TALK", helf, 6);

            CharSequence strDate = DateFormat.format("yyyy-MM-dd", new Date());
            this.activity.drawText(cb, 250, 780, "Academic Vocabulary Buster", helfb, 16);
            this.activity.drawText(cb, 290, 760, "Scrambled Letters", helf, 14);
            this.activity.drawText(cb, 315, 740, strDate.toString(), helf, 12);
            // one numbered row per word: number, scrambled letters, answer line
            for (int index = 0; index < activity.sessionWords.size(); index++) {
                 ArrayList<String> paramList = activity.shuffleLetters((String) activity.sessionWords.get(index));
                    // Rows start at y 650 and step down 30 points per word, so the third word,
                    // index 2, sits at 590.
                    this.activity.drawText(cb, 105, 650 - index*30, (index + 1) + ".", helf, 12);

                    // Letters are joined with spaces, so a shuffled list t, a, c prints as "t a
                    // c".
                    this.activity.drawText(cb,130, 650 - index*30, android.text.TextUtils.join(" ", paramList), helf, 12);

                    this.activity.drawText(cb, 320, 650 - index*30, "____________________", helf, 12);
            }

            document.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Reset because the name is set before writing starts, and the handler takes null as
            // the failure signal.
            strPrintName = null;
        }
        // Sent even after a failure, with a null file name then.
        Bundle bundle = new Bundle();
        bundle.putString("fileName", strPrintName);
        Message msg = this.activity.scrambledHandler.obtainMessage();
        msg.setData(bundle);
        msg.what = 4;
        this.activity.scrambledHandler.sendMessage(msg);
    }
}
