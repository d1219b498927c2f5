/*
 * Uploads CFDI XML files to a Dropbox account under a folder tree for each RFC. uploadXMLemitido
 * reads the date, series, folio and UUID from the parsed XML and builds rfc/nomina/year/month.
 * crearCarpetas then creates any missing level, and chunkedUploadFile sends the file, in one
 * request if it is under 8 MiB and through an upload session if it is larger.
 */
package com.valdetra.clouding;

import com.valdetra.xml.XML;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.CommitInfo;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;
import com.dropbox.core.v2.files.UploadSessionCursor;
import com.dropbox.core.v2.files.WriteMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

public class DropBox {

    /**
     * 8L << 20 is 8,388,608 bytes. Smaller files go up in one request, and larger ones go in
     * pieces of this size.
     */
    private static final long CHUNKED_UPLOAD_CHUNK_SIZE = 8L << 20; // 8MiB
    /**
     * Bounds the pass loop in chunkedUploadFile.
     */
    private static final int CHUNKED_UPLOAD_MAX_ATTEMPTS = 5;

    private final DbxClientV2 client;
    private String rfc;

    public DropBox(String rfc) throws Exception {
        this.rfc = rfc;
        DbxRequestConfig config = new DbxRequestConfig("dropbox/nominacsd");
        client = new DbxClientV2(config, "YOUR_DROPBOX_ACCESS_TOKEN");
    }

    /**
     * Does nothing when the file is missing. Only CFDI versions 32, 33 and 40 are read; for any
     * other version fecha stays null and Calendar.setTime throws NullPointerException. The UUID
     * comes from getTfd10() when that is non-null, otherwise from getTfd11().
     */
    public void uploadXMLemitido(File localFile) throws Exception {
        if (localFile.exists()) {
            XML xml = new XML(localFile);
            Date fecha = null;
            String serie = null;
            String folio = null;
            String uuid = null;
            if (xml.getVersionCfdi().equals("32")) {
                // The XML date is placed in the system default time zone before it is turned into
                // a Date.
                fecha = Date.from(xml.getC32().getFecha().atZone(ZoneId.systemDefault()).toInstant());
                serie = xml.getC32().getSerie();
                folio = xml.getC32().getFolio();
                uuid = xml.getTfd10() != null ? xml.getTfd10().getUUID() : xml.getTfd11().getUUID();
            } else if (xml.getVersionCfdi().equals("33")) {
                fecha = Date.from(xml.getC33().getFecha().atZone(ZoneId.systemDefault()).toInstant());
                serie = xml.getC33().getSerie();
                folio = xml.getC33().getFolio();
                uuid = xml.getTfd10() != null ? xml.getTfd10().getUUID() : xml.getTfd11().getUUID();
            } else if (xml.getVersionCfdi().equals("40")) {
                fecha = Date.from(xml.getC40().getFecha().atZone(ZoneId.systemDefault()).toInstant());
                serie = xml.getC40().getSerie();
                folio = xml.getC40().getFolio();
                uuid = xml.getTfd10() != null ? xml.getTfd10().getUUID() : xml.getTfd11().getUUID();
            }
            Calendar c = Calendar.getInstance();
            c.setTime(fecha);
            // Calendar.MONTH counts from 0, hence the +1. Months are not zero-padded, so a March
            // fecha gives rfc/nomina/<year>/3.
            String ruta = rfc + "/nomina/" + c.get(Calendar.YEAR) + "/"
                    + (c.get(Calendar.MONTH) + 1);
            crearCarpetas(ruta);
            // The file is named serie plus folio: serie A and folio 15 give A15.xml. A missing
            // serie is dropped, and a missing folio is replaced by the UUID.
            String name = (serie == null ? "" : serie) + (folio == null ? uuid : folio);
            chunkedUploadFile(localFile, "/" + ruta + "/" + name + ".xml");
        }
    }

    /**
     * Walks the path one segment at a time from the root "". For each segment it lists the current
     * folder and creates the segment only if no entry's lowercased path matches, so existing
     * folders in any case are reused. Each segment costs one listFolder call.
     */
    private void crearCarpetas(String carp) throws Exception {
        String[] aux = carp.split("/");
        String actualPath = "";
        for (String s : aux) {
            boolean existe = false;
            ListFolderResult result = client.files().listFolder(actualPath);
            for (Metadata metadata : result.getEntries()) {
                if (metadata.getPathLower().toLowerCase().equals((actualPath + "/" + s).toLowerCase())) {
                    existe = true;
                    break;
                }
            }
            if (!existe) {
                client.files().createFolder(actualPath + "/" + s);
            }
            actualPath += "/" + s;
        }
    }

    /**
     *
     * @param localFile local file to upload
     * @param dropboxPath path where your file will be upload
     */
    private void chunkedUploadFile(File localFile, String dropboxPath) throws Exception {
        long size = localFile.length();

        // files smaller than one chunk are sent in a single request
        if (size < CHUNKED_UPLOAD_CHUNK_SIZE) {
            uploadSmallFile(localFile, dropboxPath);
            return;
        }

        long uploaded = 0L;

        // Chunked uploads have 3 phases, each of which can accept uploaded bytes:
        //
        //    (1)  Start: initiate the upload and get an upload session ID
        //    (2)  Append: upload chunks of the file to append to our session
        //    (3)  Finish: commit the upload and close the session
        //
        // We track how many bytes we uploaded to determine which phase we should be in.
        String sessionId = null;
        for (int i = 0; i < CHUNKED_UPLOAD_MAX_ATTEMPTS; ++i) {
            // Each pass reopens the file and skips the bytes already counted in uploaded. The
            // method returns as soon as one pass reaches Finish.
            try (InputStream in = new FileInputStream(localFile)) {
                // skip the bytes already uploaded
                in.skip(uploaded);

                // (1) Start
                if (sessionId == null) {
                    sessionId = client.files().uploadSessionStart()
                            .uploadAndFinish(in, CHUNKED_UPLOAD_CHUNK_SIZE).getSessionId();
                    uploaded += CHUNKED_UPLOAD_CHUNK_SIZE;
                }

                // The cursor offset must equal the bytes the session already holds, so it is
                // rebuilt after every chunk. Append runs only while more than one chunk remains.
                // For a 20 MiB file, Start sends 8, one Append sends 8 (uploaded is then 16) and
                // Finish sends 4. A file of exactly 8 MiB skips Append and finishes with 0 bytes.
                UploadSessionCursor cursor = new UploadSessionCursor(sessionId, uploaded);

                // (2) Append
                while ((size - uploaded) > CHUNKED_UPLOAD_CHUNK_SIZE) {
                    client.files().uploadSessionAppendV2(cursor)
                            .uploadAndFinish(in, CHUNKED_UPLOAD_CHUNK_SIZE);
                    uploaded += CHUNKED_UPLOAD_CHUNK_SIZE;
                    cursor = new UploadSessionCursor(sessionId, uploaded);
                }

                // (3) Finish
                long remaining = size - uploaded;

                // ADD does not replace an existing file at dropboxPath, unlike the OVERWRITE used
                // by uploadSmallFile. Re-uploading the same name therefore behaves differently
                // depending on file size. The local modification time is kept as the
                // client-modified time.
                CommitInfo commitInfo = CommitInfo.newBuilder(dropboxPath)
                        .withMode(WriteMode.ADD)
                        .withClientModified(new Date(localFile.lastModified()))
                        .build();

                client.files().uploadSessionFinish(cursor, commitInfo)
                        .uploadAndFinish(in, remaining);
                return;
            }
        }
    }

    /**
     * Sends the whole file in one request and replaces any existing file at dropboxPath.
     */
    private void uploadSmallFile(File localFile, String dropboxPath) throws Exception {
        try (InputStream in = new FileInputStream(localFile)) {
            client.files().uploadBuilder(dropboxPath)
                    .withMode(WriteMode.OVERWRITE)
                    .withClientModified(new Date(localFile.lastModified()))
                    .uploadAndFinish(in);
        }
    }
}
