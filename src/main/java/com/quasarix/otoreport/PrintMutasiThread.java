/*
 * Sends a styled receipt to a connected Bluetooth printer on a background thread, started by
 * PrinterMutasiHandler after a successful connect. It chooses one of the activity's two receipt
 * texts by printMode and splits it into tagged segments. For each segment it writes the sequence
 * for the segment's tag and then the segment's text. It then flushes and closes the socket. Any
 * exception is logged and the socket is closed anyway, so the connection is released on both
 * paths.
 */
package com.quasarix.otoreport;

import android.util.Log;

import java.io.OutputStream;

class PrintMutasiThread extends Thread {
    final PrinterMutasiHandler handler;


    PrintMutasiThread(PrinterMutasiHandler handler) {
        this.handler = handler;
    }

    public void run() {
        try {
            OutputStream os = handler.activity.bluetoothSocket.getOutputStream();
            // An empty printMode selects strukText, and any other value selects strukTextAlt;
            // printMode must not be null.
            String data = (handler.activity.printMode.equals("")) ? handler.activity.strukText : handler.activity.strukTextAlt;
            byte[] ESC_AlIGN_LEFT = new byte[] {};
            os.write(ESC_AlIGN_LEFT);
            // segments are separated by "#!", a style tag and its text by "!#"
            String[] sdata = data.split("#!");
            // Example: "center!#TOKO#!bold!#Total" splits into "center!#TOKO" and "bold!#Total",
            // and each of these is split again into a tag and a text.
            for(int i=0;i< sdata.length;i++){
                if(sdata[i]!=null && sdata[i]!=""){
                    String[] ssdata = sdata[i].split("!#");
                    // A segment with no "!#", or with "!#" only at its end (trailing empty pieces
                    // are dropped by split), has length 1 and is written verbatim.
                    if(ssdata.length>1){
                        // Only the first two pieces are used, so any text after a second "!#" in
                        // the same segment is dropped.
                        String sty = ssdata[0];
                        String txt = ssdata[1];
                        // An unrecognised tag writes no style sequence, but its text is still
                        // printed.
                        if(sty.equals("bold")){
                            byte[] ESC_BOLD = new byte[] {};
                            os.write(ESC_BOLD);
                        } else if(sty.equals("cbold")){
                            byte[] ESC_CBOLD = new byte[] {};
                            os.write(ESC_CBOLD);
                        } else if(sty.equals("dobel")){
                            byte[] ESC_DOBEL = new byte[] {};
                            os.write(ESC_DOBEL);
                        } else if(sty.equals("cdobel")){
                            byte[] ESC_CDOBEL = new byte[] {};
                            os.write(ESC_CDOBEL);
                        } else if(sty.equals("uline")){
                            byte[] ESC_ULINE = new byte[] {};
                            os.write(ESC_ULINE);
                        } else if(sty.equals("culine")){
                            byte[] ESC_CULINE = new byte[] {};
                            os.write(ESC_CULINE);
                        } else if(sty.equals("left")){
                            byte[] ESC_AlIGN_LEFT2 = new byte[] {};
                            os.write(ESC_AlIGN_LEFT2);
                        } else if(sty.equals("center")){
                            byte[] ESC_AlIGN_CENTER = new byte[] {};
                            os.write(ESC_AlIGN_CENTER);
                        } else if(sty.equals("right")){
                            byte[] ESC_AlIGN_RIGHT = new byte[] {};
                            os.write(ESC_AlIGN_RIGHT);
                        }
                        // A text of exactly one space is skipped, so a segment can change the
                        // style without printing anything.
                        if(!txt.equals(" ")){
                            // getBytes uses the platform default charset.
                            os.write(txt.getBytes());
                        }
                    } else {
                        os.write(sdata[i].getBytes());
                    }
                }
            }


            byte[] ESC_END = new byte[] {};
            os.write(ESC_END);
            // Flushing before close makes sure buffered bytes reach the printer.
            os.flush();
            handler.activity.bluetoothSocket.close();
        } catch (Exception e) {
            Log.e("Main", "", e);
            // Errors from the cleanup close are ignored, because the original exception is already
            // logged.
            try { handler.activity.bluetoothSocket.close(); } catch (Exception e2) { }
        }
    }


}
