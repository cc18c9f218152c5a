#!/usr/bin/env python3
"""Android build step run by Maven (generate-sources), before Kotlin and javac.

1. Unzips the classes of every AAR that Maven copied (target/aars) into target/classes, and those of
   the test-only AARs into target/test-classes: Maven does not put AAR contents on the classpath.
2. Copies each AAR's res/ into target/android/res, rewritten so that Debian's aapt (v1) reads it.
3. Runs aapt over the app's resources and the libraries' ones: R for the app and for every library
   package (target/generated-sources/r) and the resource table target/android/resources.ap_.
4. Writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
MAIN = os.path.join(BASE, "src", "main")
MANIFEST = os.path.join(MAIN, "AndroidManifest.xml")
APP_RES = os.path.join(MAIN, "res")
APP_ASSETS = os.path.join(MAIN, "assets")
LIB_RES = os.path.join(TARGET, "android", "res")
GEN = os.path.join(TARGET, "generated-sources", "r")
APK = os.path.join(TARGET, "android", "resources.ap_")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dev_man.o_url_player"
# aapt takes the first of several same-named resources: these libraries come before the others.
FIRST = ["material", "exoplayer-ui", "constraintlayout", "appcompat", "appcompat-resources"]


def unzip_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(z.open(name)) as jar:
                    for entry in jar.namelist():
                        if not entry.endswith("/") and entry != "module-info.class":
                            jar.extract(entry, dest)


def library_package(aar):
    with zipfile.ZipFile(aar) as z:
        text = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', text).group(1)


def qualifier_too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m is not None and int(m.group(1)) >= 30


def rewrite_values(text):
    text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%)\s*</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<attr\s+name="(flow_(?:vertical|horizontal)Separator)"\s*/>',
                  r'<attr name="\1" format="reference"/>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = a.group(1)
            if name in seen:
                return ""
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', "", a.group(0)) if name.startswith("android:") else a.group(0)
        return re.sub(r'<attr\s[^>]*?name="([^"]*)"[^>]*?(?:/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
    return re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)


def copy_library_res(aar, name, macros):
    dest = os.path.join(LIB_RES, name)
    with zipfile.ZipFile(aar) as z:
        entries = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
        if not entries:
            return None
        for entry in entries:
            folder = entry.split("/")[1]
            if qualifier_too_new(folder):
                continue
            data = z.read(entry)
            if entry.endswith(".xml"):
                text = data.decode("utf-8")
                text = re.sub(r"<!--.*?-->", "", text, flags=re.S)
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
                if folder.startswith("values"):
                    text = rewrite_values(text)
                elif folder.startswith("layout"):
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode("utf-8")
            path = os.path.join(dest, entry[len("res/"):])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(data)
    return dest


def collect_macros(aars):
    macros = {}
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for entry in z.namelist():
                if entry.startswith("res/values") and entry.endswith(".xml"):
                    text = z.read(entry).decode("utf-8")
                    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, re.S):
                        macros[m.group(1)] = m.group(2).strip()
    return macros


def newest(paths):
    times = [0.0]
    for p in paths:
        if os.path.isdir(p):
            for root, _, files in os.walk(p):
                times += [os.path.getmtime(os.path.join(root, f)) for f in files]
                times.append(os.path.getmtime(root))
        elif os.path.exists(p):
            times.append(os.path.getmtime(p))
    return max(times)


def main():
    main_aars = sorted(glob.glob(os.path.join(TARGET, "aars", "main", "*.aar")))
    main_names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(TARGET, "aars", "all", "*.aar")))
                 if os.path.basename(a) not in main_names]
    stamp = os.path.join(TARGET, "android", "stamp")
    inputs = [MANIFEST, APP_RES, APP_ASSETS, os.path.join(TARGET, "aars"), os.path.abspath(__file__)]
    if os.path.exists(stamp) and os.path.exists(os.path.join(TARGET, "classes")) \
            and os.path.getmtime(stamp) >= newest(inputs):
        return
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    for aar in main_aars:
        unzip_classes(aar, classes)
    for aar in test_aars:
        unzip_classes(aar, test_classes)

    shutil.rmtree(LIB_RES, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    macros = collect_macros(main_aars)
    packages, res_dirs = [], {}
    for aar in main_aars:
        name = os.path.basename(aar)[:-len(".aar")]
        package = library_package(aar)
        if package != APP_PACKAGE and package not in packages:
            packages.append(package)
        res = copy_library_res(aar, name, macros)
        if res:
            res_dirs[name] = res

    def rank(item):
        artifact = re.sub(r"-\d[^-]*$", "", item[0])
        for i, first in enumerate(FIRST):
            if artifact.endswith("." + first):
                return (i, item[0])
        return (len(FIRST), item[0])
    ordered = [d for _, d in sorted(res_dirs.items(), key=rank)]

    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", GEN, "-F", APK,
           "--custom-package", APP_PACKAGE, "--extra-packages", ":".join(packages)]
    if os.path.isdir(APP_RES):
        cmd += ["-S", APP_RES]
    for d in ordered:
        cmd += ["-S", d]
    if os.path.isdir(APP_ASSETS):
        cmd += ["-A", APP_ASSETS]
    subprocess.run(cmd, check=True)

    config_dir = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_resource_apk=%s\n" % APK)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)
        if os.path.isdir(APP_ASSETS):
            f.write("android_merged_assets=%s\n" % APP_ASSETS)
    with open(stamp, "w") as f:
        f.write("ok\n")


if __name__ == "__main__":
    sys.exit(main())
