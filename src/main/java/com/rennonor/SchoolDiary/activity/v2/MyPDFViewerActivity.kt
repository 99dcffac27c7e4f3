/*
 * Reads a file path from the launching intent, closes with a toast when the path is missing or
 * names no existing file, and otherwise shows that file in a PDFView built in code rather than
 * from a layout, titled with the file's name.
 */
package com.rennonor.SchoolDiary.activity.v2

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.github.barteksc.pdfviewer.PDFView
import com.rennonor.SchoolDiary.R
import java.io.File

/** Shows a downloaded PDF, the file named by the "net.sf.andpdf.extra.PDFFILENAME" extra. */
class MyPDFViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra("net.sf.andpdf.extra.PDFFILENAME")
        val file = path?.let { File(it) }
        if (file == null || !file.exists()) {
            Toast.makeText(this, R.string.file_not_exists, Toast.LENGTH_SHORT).show()
            finish()
            // finish() only schedules the close, so this return keeps the view setup below from
            // running on a missing file.
            return
        }
        val pdfView = PDFView(this, null)
        setContentView(pdfView)
        title = file.name
        pdfView.fromFile(file).load()
    }
}
