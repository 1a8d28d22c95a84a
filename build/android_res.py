#!/usr/bin/env python3
"""Android build step for Maven (run in generate-sources).
1. Unpacks every AAR named in the main/test class-path files (written by
   dependency:build-classpath -Dmdep.includeTypes=aar), copies the classes of
   classes.jar and libs/*.jar into target/classes (main) or target/test-classes (test).
2. Makes the AAR res/ folders digestible for aapt v1 (aapt1fix.py) and runs
   aapt package -> target/generated-sources/r/**/R.java and target/resources.ap_.
3. Writes com/android/tools/test_config.properties for Robolectric (binary resources).
usage: android_res.py BASEDIR TARGETDIR FRAMEWORK_APK_OR_JAR R_PACKAGE [AAPT]
R_PACKAGE is the app's own R package (the code's namespace); the manifest's package is the
application id.
"""
import os, re, subprocess, sys, zipfile, shutil
base, target, framework = sys.argv[1], sys.argv[2], sys.argv[3]
r_pkg = sys.argv[4]
aapt = sys.argv[5] if len(sys.argv) > 5 else 'aapt'
here = os.path.dirname(os.path.abspath(__file__))

def read_cp(name):
    p = os.path.join(target, name)
    if not os.path.exists(p): return []
    s = open(p).read().strip()
    return [x for x in s.split(os.pathsep) if x.endswith('.aar')]

def extract_classes(aar_dir, dest):
    jars = [os.path.join(aar_dir, 'classes.jar')]
    libs = os.path.join(aar_dir, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for j in jars:
        if not os.path.exists(j): continue
        with zipfile.ZipFile(j) as z:
            for n in z.namelist():
                if n.endswith('.class') or (not n.endswith('/') and not n.startswith('META-INF/')):
                    z.extract(n, dest)
                elif n.startswith('META-INF/') and not n.endswith('/') and not n.upper().endswith(('.SF', '.RSA', '.DSA', 'MANIFEST.MF')):
                    z.extract(n, dest)

def unpack(aar, idx):
    name = '%03d-%s' % (idx, os.path.basename(aar)[:-4])
    d = os.path.join(target, 'aars', name)
    stamp = os.path.join(d, '.stamp')
    if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar)):
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(aar) as z: z.extractall(d)
        res = os.path.join(d, 'res')
        if os.path.isdir(res):
            subprocess.check_call([sys.executable, os.path.join(here, 'aapt1fix.py'), res], stdout=subprocess.DEVNULL)
        open(stamp, 'w').close()
    return d

main = read_cp('aar-main.txt')
test = [a for a in read_cp('aar-test.txt') if a not in main]
classes = os.path.join(target, 'classes'); test_classes = os.path.join(target, 'test-classes')
os.makedirs(classes, exist_ok=True); os.makedirs(test_classes, exist_ok=True)
res_dirs, packages = [], []
for i, aar in enumerate(main):
    d = unpack(aar, i)
    extract_classes(d, classes)
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read())
    if m and m.group(1) not in packages: packages.append(m.group(1))
    r = os.path.join(d, 'res')
    if os.path.isdir(r) and os.listdir(r): res_dirs.append(r)
for i, aar in enumerate(test):
    extract_classes(unpack(aar, 500 + i), test_classes)

if os.environ.get('ANDROID_RES_SKIP_AAPT') == '1':
    print('android_res: %d AARs unpacked, %d test AARs, aapt skipped' % (len(main), len(test))); sys.exit(0)
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
packages = [p for p in packages if p != r_pkg]
gen = os.path.join(target, 'generated-sources', 'r'); shutil.rmtree(gen, ignore_errors=True); os.makedirs(gen)
cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '--custom-package', r_pkg, '-I', framework, '-J', gen, '-F', os.path.join(target, 'resources.ap_')]
app_res = os.path.join(base, 'src/main/res')
for r in ([app_res] if os.path.isdir(app_res) else []) + res_dirs: cmd += ['-S', r]
assets = os.path.join(base, 'src/main/assets')
if os.path.isdir(assets): cmd += ['-A', assets]
if packages: cmd += ['--extra-packages', ':'.join(packages)]
open(os.path.join(target, 'aapt-command.txt'), 'w').write(' '.join(cmd) + '\n')
subprocess.check_call(cmd)
cfg = os.path.join(test_classes, 'com', 'android', 'tools'); os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
    f.write('android_merged_manifest=%s\n' % manifest)
    f.write('android_merged_assets=%s\n' % (assets if os.path.isdir(assets) else os.path.join(target, 'no-assets')))
    f.write('android_custom_package=%s\n' % r_pkg)
print('android_res: %d AARs (%d with res), %d test AARs, R for %d packages' % (len(main), len(res_dirs), len(test), len(packages) + 1))
