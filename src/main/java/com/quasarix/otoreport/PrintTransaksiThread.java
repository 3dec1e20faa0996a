/*
 * Prints a transaction receipt over the Bluetooth socket held by StrukTransaksi2, started by
 * PrinterTransaksiHandler after a successful connect. It first fills placeholders in the receipt
 * template. With a quantity it fills in the admin fee and the total to pay, and without one it
 * fills in the price. It then writes the result segment by segment, using the "#!" and "!#" tag
 * format. The socket is closed after the write, or after any exception, which is logged.
 */
package com.quasarix.otoreport;

import android.util.Log;

import com.quasarix.otoreport.library.Global;

import java.io.OutputStream;

class PrintTransaksiThread extends Thread {
    final PrinterTransaksiHandler handler;


    PrintTransaksiThread(PrinterTransaksiHandler handler) {
        this.handler = handler;
    }

    public void run() {
        try {
            OutputStream os = handler.activity.bluetoothSocket.getOutputStream();
            Global global = new Global(handler.activity.getApplicationContext());
            // hargaPokok must be a plain integer string; a parse failure goes to the catch block
            // and nothing is printed.
            int harga = Integer.parseInt(handler.activity.hargaPokok);
            String konten = "";
            // A non-empty qty selects the quantity path: the admin fee, with its dots removed, is
            // multiplied by the quantity.
            if(!handler.activity.qty.equals("")) {
                int qty = Integer.parseInt(handler.activity.qty);
                // Despite its name, total is only the admin fee times the quantity, and the price
                // is added just for @totalbayar@. Example: adminFee "2.500", qty "3" and
                // hargaPokok "10000" give 7500 for @admin@ and 17500 for @totalbayar@. The int
                // arithmetic wraps silently on overflow.
                int total = (Integer.parseInt(handler.activity.adminFee.replace(".","")) * qty);
                konten = handler.activity.strukTemplate.replace("@admin@", global.formatNumber(String.valueOf(total))).replace("@totalbayar@", global.formatNumber(String.valueOf(total+harga)));
            } else {
                // Without a quantity only @harga@ is replaced, using the formatted harga string.
                // @admin@ and @totalbayar@ then stay in the text as written.
                String haruslebihdari = handler.activity.harga;
                konten = handler.activity.strukTemplate.replace("@harga@", global.formatNumber(String.valueOf(haruslebihdari)));
            }

            byte[] ESC_AlIGN_LEFT = new byte[] {};
            os.write(ESC_AlIGN_LEFT);
            // segments are separated by "#!", a style tag and its text by "!#"
            String[] sdata = konten.split("#!");
            // Each "#!" segment is split on "!#" into a style tag and its text.
            for(int i=0;i< sdata.length;i++){
                if(sdata[i]!=null && sdata[i]!=""){
                    String[] ssdata = sdata[i].split("!#");
                    // A segment with no "!#" yields one piece and is written as raw text.
                    if(ssdata.length>1){
                        String sty = ssdata[0];
                        String txt = ssdata[1];
                        // An unrecognised tag writes no style sequence, but its text still prints.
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
                        // A single-space text is skipped, so a segment can change the style
                        // without printing.
                        if(!txt.equals(" ")){
                            os.write(txt.getBytes());
                        }
                    } else {
                        os.write(sdata[i].getBytes());
                    }
                }
            }


            byte[] ESC_END = new byte[] {};
            os.write(ESC_END);
            // Flush before closing so all buffered bytes reach the printer.
            os.flush();
            handler.activity.bluetoothSocket.close();
        } catch (Exception e) {
            Log.e("Main", "", e);
            try { handler.activity.bluetoothSocket.close(); } catch (Exception e2) { }
        }
    }


}
