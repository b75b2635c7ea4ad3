#!/usr/bin/env python3
"""Android steps of the Maven build (generate-sources phase), run from the project root.

- lays target/src-main: every file of src/main/java except those on build/left-out.txt;
- puts the classes of each AAR that Maven copied to target/aar (unpacked once into target/aar-unpacked) on the class path (target/classes; the test
  AARs into target/test-classes);
- rewrites each AAR's res/ into a form Debian's aapt 1 reads, then runs aapt once: R.java for the app,
  for systems.belsalio.chats_core and for every AAR package, and the resource apk for Robolectric;
- writes com.nfg.fizkult.BR and BuildConfig, and Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
FRAMEWORK = sys.argv[1] if len(sys.argv) > 1 else '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.nfg.fizkult'
EXTRA_PACKAGES = ['systems.belsalio.chats_core']
TEST_AARS = ('androidx.test.monitor',)
GEN = os.path.join(T, 'generated-sources', 'android')


def left_out():
    names = set()
    path = os.path.join(ROOT, 'build', 'left-out.txt')
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            line = line.strip()
            if line and not line.startswith('#'):
                names.add(line.split('\t')[0].strip())
    return names


def lay_sources():
    src = os.path.join(ROOT, 'src', 'main', 'java')
    out = os.path.join(T, 'src-main')
    shutil.rmtree(out, ignore_errors=True)
    skip = left_out()
    count = 0
    for d, _, files in os.walk(src):
        for f in files:
            p = os.path.join(d, f)
            rel = os.path.relpath(p, ROOT)
            if rel in skip:
                continue
            dst = os.path.join(out, os.path.relpath(p, src))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            try:
                os.link(p, dst)
            except OSError:
                shutil.copy2(p, dst)
            count += 1
    print(f'android.py: {count} source files laid, {len(skip)} left out')


def unpack_aar(aar, aar_dir):
    stamp = os.path.join(aar_dir, '.unpacked')
    if os.path.exists(stamp) and os.path.isdir(os.path.join(aar_dir, 'classes')) and os.path.getmtime(stamp) >= os.path.getmtime(aar):
        return
    shutil.rmtree(aar_dir, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(aar_dir)
    dest = os.path.join(aar_dir, 'classes')
    jars = [os.path.join(aar_dir, 'classes.jar')]
    libs = os.path.join(aar_dir, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if not n.endswith('/') and not n.startswith('META-INF/MANIFEST'):
                        z.extract(n, dest)
    open(stamp, 'w').close()


def link_tree(src, dst):
    for d, _, files in os.walk(src):
        out = os.path.join(dst, os.path.relpath(d, src))
        os.makedirs(out, exist_ok=True)
        for f in files:
            target = os.path.join(out, f)
            if not os.path.exists(target):
                os.link(os.path.join(d, f), target)


ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)')
ATTR_FORMAT = re.compile(r'<attr\s+([^>]*?)name="(android:[^"]+)"([^>]*?)/>')
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>')
FORWARD_ID = re.compile(r'"@id/')


def high_api(folder):
    m = re.search(r'-v(\d+)', folder)
    return m is not None and int(m.group(1)) >= 31


def rewrite_res(src, dst):
    for folder in os.listdir(src):
        if high_api(folder):
            continue
        for f in os.listdir(os.path.join(src, folder)):
            p = os.path.join(src, folder, f)
            q = os.path.join(dst, folder, f)
            os.makedirs(os.path.dirname(q), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copy2(p, q)
                continue
            text = open(p, encoding='utf-8').read()
            if folder.startswith('values'):
                text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
                text = ATTR_FORMAT.sub(lambda m: f'<attr name="{m.group(2)}"/>'
                                       if 'format=' in m.group(1) + m.group(3) else m.group(0), text)
                text = PERCENT_DIMEN.sub(r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            elif folder.startswith('layout'):
                text = FORWARD_ID.sub('"@+id/', text)
            open(q, 'w', encoding='utf-8').write(text)


def aar_package(aar_dir):
    manifest = open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def libraries():
    res_dirs, packages = [], []
    aar_root = os.path.join(T, 'aar')
    # Fresh output folders each build, so that no class of a file now left out lingers there
    for out in ('classes', 'test-classes'):
        shutil.rmtree(os.path.join(T, out), ignore_errors=True)
    for name in sorted(os.listdir(aar_root)):
        if not name.endswith('.aar'):
            continue
        base = name[:-4]
        d = os.path.join(T, 'aar-unpacked', base)
        unpack_aar(os.path.join(aar_root, name), d)
        link_tree(os.path.join(d, 'classes'), os.path.join(T, 'test-classes' if base in TEST_AARS else 'classes'))
        res = os.path.join(d, 'res')
        if base in TEST_AARS or not os.path.isdir(res) or not os.listdir(res):
            continue
        out = os.path.join(T, 'aar-res', base)
        if not os.path.isdir(out):
            rewrite_res(res, out)
        res_dirs.append(out)
        packages.append(aar_package(d))
    return res_dirs, packages


def aapt(res_dirs, packages):
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(T, 'resources.ap_')
    os.makedirs(GEN, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-J', GEN, '-M', manifest, '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-F', apk, '--extra-packages', ':'.join(sorted(set(packages)) + EXTRA_PACKAGES)]
    subprocess.run(cmd, check=True)
    return manifest, apk


def generated(manifest, apk):
    pkg_dir = os.path.join(GEN, *APP_PACKAGE.split('.'))
    os.makedirs(pkg_dir, exist_ok=True)
    open(os.path.join(pkg_dir, 'BR.java'), 'w').write(
        f'package {APP_PACKAGE};\n\npublic class BR {{\n  public static final int _all = 0;\n\n'
        '  public static final int viewModel = 1;\n}\n')
    open(os.path.join(pkg_dir, 'BuildConfig.java'), 'w').write(
        f'package {APP_PACKAGE};\n\npublic final class BuildConfig {{\n'
        '  public static final boolean DEBUG = false;\n'
        f'  public static final String APPLICATION_ID = "{APP_PACKAGE}";\n'
        '  public static final String BUILD_TYPE = "release";\n}\n')
    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
        f'android_merged_assets={assets}\nandroid_custom_package={APP_PACKAGE}\n')


def main():
    lay_sources()
    res_dirs, packages = libraries()
    manifest, apk = aapt(res_dirs, packages)
    generated(manifest, apk)


main()
