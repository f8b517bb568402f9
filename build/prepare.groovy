// Runs at the start of every build (gmavenplus, phase initialize):
// 1. takes classes.jar and libs/*.jar out of each AAR dependency and points the artifact at them,
//    so that kotlinc, javac and surefire see the AARs' classes;
// 2. copies each AAR's res with the small rewrites Debian's aapt 1 needs, and links them with
//    src/main/res into R.java files (app package zerahide.vpn and every library package) and the
//    resource APK that Robolectric loads;
// 3. builds the app's native library cpp_code from src/main/cpp with the machine's gcc.
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aarDir = new File(target, "aar")
aarDir.mkdirs()

def unzipEntry = { ZipFile zip, entry, File dest ->
    dest.parentFile.mkdirs()
    dest.withOutputStream { out -> out << zip.getInputStream(entry) }
}
def unzipAll = { File zipFile, File dest ->
    def zip = new ZipFile(zipFile)
    zip.entries().each { e ->
        if (!e.directory) unzipEntry(zip, e, new File(dest, e.name))
    }
    zip.close()
}

// Resource rewrites for aapt 1 against the framework-res of API 29.
def newerAndroidAttrs = ["lStar"]
def rewriteValues = { String text, Map macros ->
    text = text.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
    text = text.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
    text = text.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+)%\s*<\/dimen>/) { all, n, v ->
        "<item name=\"${n}\" type=\"dimen\" format=\"float\">${Double.parseDouble(v) / 100}</item>"
    }
    text = text.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
    text = text.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
    newerAndroidAttrs.each { a ->
        text = text.replaceAll(/<attr\s+name="android:${a}"\s*\/>/, "<attr name=\"android_${a}\" format=\"float\"/>")
        text = text.replaceAll(/(?s)<item\s+name="android:${a}"\s*>.*?<\/item>/, '')
    }
    macros.each { k, v -> text = text.replace("@macro/" + k, v) }
    text
}
def rewriteXml = { String text, Map macros ->
    text = text.replace("@id/", "@+id/").replace("@+id/android:", "@android:id/")
    newerAndroidAttrs.each { a -> text = text.replaceAll(/\s+android:${a}="[^"]*"/, '') }
    macros.each { k, v -> text = text.replace("@macro/" + k, v) }
    text
}
// Qualified folders for API 30 and later use framework resources API 29 lacks; they are left out.
def tooNew = { String dirName ->
    def m = dirName =~ /-v(\d+)$/
    m.find() && Integer.parseInt(m.group(1)) >= 30
}

def resDirs = []
def packages = []
project.artifacts.each { a ->
    if (a.type != "aar") return
    def dir = new File(aarDir, "${a.groupId}_${a.artifactId}_${a.version}")
    def classes = new File(dir, "classes")
    def done = new File(dir, ".done")
    if (!done.exists()) {
        def zip = new ZipFile(a.file)
        def macros = [:]
        zip.entries().each { e ->
            if (e.name.startsWith("res/values") && e.name.endsWith(".xml")) {
                def t = zip.getInputStream(e).getText("UTF-8")
                (t =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
            }
        }
        zip.entries().each { e ->
            if (e.directory) return
            if (e.name == "classes.jar" || (e.name.startsWith("libs/") && e.name.endsWith(".jar"))) {
                def tmp = new File(dir, "jars/" + e.name)
                unzipEntry(zip, e, tmp)
                unzipAll(tmp, classes)
            } else if (e.name == "AndroidManifest.xml") {
                unzipEntry(zip, e, new File(dir, e.name))
            } else if (e.name.startsWith("res/")) {
                def parts = e.name.split("/")
                if (parts.length < 3 || tooNew(parts[1])) return
                def out = new File(dir, e.name)
                if (e.name.endsWith(".xml")) {
                    def t = zip.getInputStream(e).getText("UTF-8")
                    t = parts[1].startsWith("values") ? rewriteValues(t, macros) : rewriteXml(t, macros)
                    out.parentFile.mkdirs()
                    out.setText(t, "UTF-8")
                } else {
                    unzipEntry(zip, e, out)
                }
            }
        }
        zip.close()
        classes.mkdirs()
        done.text = "ok"
    }
    // WireGuard's GoBackend needs its Go library, which can't load on the JVM: the stand-in in
    // stubs/java takes its place, so the real class stays off the class path.
    if (a.artifactId == "tunnel") {
        new File(classes, "com/wireguard/android/backend").eachFileMatch(~/GoBackend.*\.class/) { it.delete() }
    }
    a.file = classes
    def handler = new org.apache.maven.artifact.handler.DefaultArtifactHandler("aar")
    handler.addedToClasspath = true
    handler.language = "java"
    a.artifactHandler = handler
    def manifest = new File(dir, "AndroidManifest.xml")
    if (manifest.exists()) {
        def pkg = (manifest.text =~ /package="([^"]+)"/)
        if (pkg.find() && new File(dir, "res").exists()) {
            packages << pkg.group(1)
            resDirs << new File(dir, "res")
        }
    }
}

def run = { List cmd ->
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) {
        throw new RuntimeException("failed: ${cmd.join(' ')}\n${out}")
    }
}

// R.java and the resource APK
def gen = new File(target, "generated-sources/r")
def stamp = new File(gen, ".stamp")
def inputs = [new File(base, "src/main/res"), new File(base, "src/main/AndroidManifest.xml")]
def newest = 0L
inputs.each { f -> if (f.isDirectory()) f.eachFileRecurse { newest = Math.max(newest, it.lastModified()) }; newest = Math.max(newest, f.lastModified()) }
// The stamp holds the library res folders linked last; each is named by its artifact's version.
def linked = resDirs.join("\n")
if (!stamp.exists() || stamp.lastModified() < newest || stamp.text != linked || !new File(target, "resources.ap_").exists()) {
    gen.deleteDir()
    gen.mkdirs()
    def cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", new File(base, "src/main/AndroidManifest.xml"),
               "-S", new File(base, "src/main/res")]
    resDirs.each { cmd += ["-S", it] }
    cmd += ["-I", project.properties["framework.res"], "-J", gen,
            "--extra-packages", packages.unique().findAll { it != "zerahide.vpn" }.join(":"),
            "-F", new File(target, "resources.ap_")]
    run(cmd)
    stamp.text = linked
}

// The native library cpp_code
def cpp = new File(base, "src/main/cpp")
if (cpp.exists()) {
    def nat = new File(target, "native")
    nat.mkdirs()
    def lib = new File(nat, "libcpp_code.so")
    def srcs = []
    cpp.eachFileRecurse { if (it.name ==~ /.*\.(c|cpp)$/) srcs << it }
    if (!lib.exists() || srcs.any { it.lastModified() > lib.lastModified() }) {
        def jhome = System.getProperty("java.home")
        run(["gcc", "-shared", "-fPIC", "-O2", "-I${jhome}/include", "-I${jhome}/include/linux"] + srcs + ["-o", lib])
    }
}
